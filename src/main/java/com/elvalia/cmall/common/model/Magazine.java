/*
 * Holds a list of magazine entries. Each entry is a MagazineList record of string fields: an id, a
 * title, a detail text, one image, and several link fields named for social and web targets.
 */
package com.elvalia.cmall.common.model;

import java.io.Serializable;
import java.util.ArrayList;

public class Magazine {
    /**
     * Starts as an empty list, so getMagaList never returns null unless the setter is given null;
     * the setter swaps in the caller's list object rather than copying it.
     */
    private ArrayList<MagazineList> magaList = new ArrayList<>();

    public ArrayList<MagazineList> getMagaList() {
        return magaList;
    }

    public void setMagaList(ArrayList<MagazineList> magaList) {
        this.magaList = magaList;
    }

    /**
     * Static nested and Serializable, so entries can be created without a Magazine and passed
     * through Java serialization. All its fields are Strings, which are serializable, so this
     * works without further changes.
     */
    public static class MagazineList implements Serializable {

        /**
         * Unlike the page models, these fields have no initializer and stay null until set, so
         * check for null before calling string methods on them.
         */
        private String id;
        private String magtitle;
        private String magdetail;
        private String image1;
        private String magyoutube;
        private String magfacebook;
        private String magig;
        private String magweb;
        private String maglink1;
        private String maglink2;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getMagtitle() {
            return magtitle;
        }

        public void setMagtitle(String magtitle) {
            this.magtitle = magtitle;
        }

        public String getMagdetail() {
            return magdetail;
        }

        public void setMagdetail(String magdetail) {
            this.magdetail = magdetail;
        }

        public String getImage1() {
            return image1;
        }

        public void setImage1(String image1) {
            this.image1 = image1;
        }

        public String getMagyoutube() {
            return magyoutube;
        }

        public void setMagyoutube(String magyoutube) {
            this.magyoutube = magyoutube;
        }

        public String getMagfacebook() {
            return magfacebook;
        }

        public void setMagfacebook(String magfacebook) {
            this.magfacebook = magfacebook;
        }

        public String getMagig() {
            return magig;
        }

        public void setMagig(String magig) {
            this.magig = magig;
        }

        public String getMagweb() {
            return magweb;
        }

        public void setMagweb(String magweb) {
            this.magweb = magweb;
        }

        public String getMaglink1() {
            return maglink1;
        }

        public void setMaglink1(String maglink1) {
            this.maglink1 = maglink1;
        }

        public String getMaglink2() {
            return maglink2;
        }

        public void setMaglink2(String maglink2) {
            this.maglink2 = maglink2;
        }
    }
}
