/*
 * Groups three lists of AnimationList entries, each an id and a text, which callers fill through
 * setters that replace a whole list at once.
 */
package com.elvalia.cmall.common.model;

import java.util.ArrayList;

/**
 * The three lists start empty, so iterating them needs no null check unless a setter is passed
 * null.
 */
public class AnimationPage {
    /**
     * A setter keeps the caller's list itself, not a copy, so later changes the caller makes to
     * that list show here too.
     */
    private ArrayList<AnimationList> animationLangList = new ArrayList<>();
    private ArrayList<AnimationList> animationCountryList = new ArrayList<>();
    private ArrayList<AnimationList> animationEmailList = new ArrayList<>();

    public void setAnimationLangList(ArrayList<AnimationList> animationLangList) {
        this.animationLangList = animationLangList;
    }

    public void setAnimationCountryList(ArrayList<AnimationList> animationCountryList) {
        this.animationCountryList = animationCountryList;
    }

    public ArrayList<AnimationList> getAnimationEmailList() {
        return animationEmailList;
    }

    public void setAnimationEmailList(ArrayList<AnimationList> animationEmailList) {
        this.animationEmailList = animationEmailList;
    }

    /**
     * Inner (non-static) class, so an instance needs an enclosing AnimationPage, as in new AnimationPage().new
     * AnimationList().
     */
    public class AnimationList {
        /**
         * Both strings start as "", so getAni_content_txt returns a string until its setter is
         * passed null.
         */
        private String id = "";
        private String ani_content_txt = "";

        public void setId(String id) {
            this.id = id;
        }

        public String getAni_content_txt() {
            return ani_content_txt;
        }

        public void setAni_content_txt(String ani_content_txt) {
            this.ani_content_txt = ani_content_txt;
        }
    }
}
