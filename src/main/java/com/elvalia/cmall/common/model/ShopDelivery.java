package com.elvalia.cmall.common.model;

import java.io.Serializable;
import java.util.ArrayList;

public class ShopDelivery implements Serializable {

    /**
     * Keep this value fixed so that previously serialized ShopDelivery objects still read back.
     */
    private static final long serialVersionUID = -5316724564986981329L;
    private String id, name, openHour, phoneNumber, condition;
    /**
     * Defaults to false until set.
     */
    private boolean orderEnabled;
    /**
     * Null until set. The getter returns this same list, so changes made through it show up here.
     */
    private ArrayList<Product> productList;
    private Banner banner;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOpenHour() {
        return openHour;
    }

    public void setOpenHour(String openHour) {
        this.openHour = openHour;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getCondition() {
        return condition;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

    public boolean isOrderEnabled() {
        return orderEnabled;
    }

    public void setOrderEnabled(boolean orderEnabled) {
        this.orderEnabled = orderEnabled;
    }

    public ArrayList<Product> getProductList() {
        return productList;
    }

    public void setProductList(ArrayList<Product> productList) {
        this.productList = productList;
    }

    public Banner getBanner() {
        return banner;
    }

    public void setBanner(Banner banner) {
        this.banner = banner;
    }

    /**
     * Exposes the serialVersionUID above. It is static, so no instance is needed.
     */
    public static long getSerialversionuid() {
        return serialVersionUID;
    }


    /**
     * This is a non-static inner class, so each Banner needs an enclosing ShopDelivery and is
     * created as delivery.new Banner(). All its strings default to "".
     */
    public class Banner implements Serializable {
        private String bannertitle = "",
                bannerdetail = "",
                bannerfacebook = "",
                bannerig = "",
                bannerweb = "",
                banneryoutube = "",
                bannervideo = "",
                bannerpdf = "";
        /**
         * Same Gallery type that the getter and setter name without the package. Null until set.
         */
        private com.elvalia.cmall.common.model.Gallery gallery;


        public String getBannerpdf() {
            return bannerpdf;
        }

        public void setBannerpdf(String bannerpdf) {
            this.bannerpdf = bannerpdf;
        }

        public String getBannervideo() {
            return bannervideo;
        }


        /**
         * Writes bannervideo. The parameter name differs from the field.
         */
        public void setBannervideo(String banervideo) {
            this.bannervideo = banervideo;
        }


        public String getBanneryoutube() {
            return banneryoutube;
        }


        public void setBanneryoutube(String banneryoutube) {
            this.banneryoutube = banneryoutube;
        }


        public String getBannerfacebook() {
            return bannerfacebook;
        }


        public void setBannerfacebook(String bannerfacebook) {
            this.bannerfacebook = bannerfacebook;
        }


        public String getBannerig() {
            return bannerig;
        }


        public void setBannerig(String bannerig) {
            this.bannerig = bannerig;
        }


        public String getBannerweb() {
            return bannerweb;
        }


        public void setBannerweb(String bannerweb) {
            this.bannerweb = bannerweb;
        }


        public String getBannertitle() {
            return bannertitle;
        }


        public void setBannertitle(String bannertitle) {
            this.bannertitle = bannertitle;
        }


        public String getBannerdetail() {
            return bannerdetail;
        }


        public void setBannerdetail(String bannerdetail) {
            this.bannerdetail = bannerdetail;
        }


        public Gallery getGallery() {
            return gallery;
        }


        public void setGallery(Gallery gallery) {
            this.gallery = gallery;
        }
    }
}
