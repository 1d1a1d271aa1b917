package com.elvalia.cmall.common.model;

import java.util.List;

public class ProductCategory {

    /**
     * Null until set. The getter returns this same list, not a copy.
     */
    private List<ProductByCategory> productByCategory;

    public List<ProductByCategory> getProductByCategory() {
        return productByCategory;
    }

    public void setProductByCategory(List<ProductByCategory> productByCategory) {
        this.productByCategory = productByCategory;
    }


}
