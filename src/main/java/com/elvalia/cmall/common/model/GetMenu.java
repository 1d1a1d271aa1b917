/*
 * Holds a menu result as a list of menu categories together with one banner of type
 * ShopDelivery.Banner; both fields stay null until their setters are called.
 */
package com.elvalia.cmall.common.model;

import java.util.ArrayList;

public class GetMenu {

    private ArrayList<MenuCategory> menuCategoryList;
    private ShopDelivery.Banner banner;

    public ArrayList<MenuCategory> getMenuCategoryList() {
        return menuCategoryList;
    }

    public void setMenuCategoryList(ArrayList<MenuCategory> menuCategoryList) {
        this.menuCategoryList = menuCategoryList;
    }

    public ShopDelivery.Banner getBanner() {
        return banner;
    }

    public void setBanner(ShopDelivery.Banner banner) {
        this.banner = banner;
    }
}
