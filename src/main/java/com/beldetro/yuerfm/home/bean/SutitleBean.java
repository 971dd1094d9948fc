/*
 * Builds a section-title description by chained calls. The bean creates at most one Title and one
 * SuTitle, and each keeps a back-reference to it, so a chain can hop between the two parts and end
 * on build() with the same bean. The parts only store values, and readers use the getters.
 * Example: getInstance().BuildTitle().setTitle("A").buidSu().setSuTitle("更多").build() returns one
 * bean whose getTitle() and getSuTitle() both answer.
 */
package com.beldetro.yuerfm.home.bean;

/**
 * A section title row: the title on the left and an optional subtitle ("更多") on the right.
 * getInstance() hands out a new bean each call; BuildTitle() and buidSu() create the two parts on
 * first use, so a bean built without buidSu() has no subtitle.
 */
public class SutitleBean {

    /**
     * Null until BuildTitle() runs; getTitle() returns the field as is, so it may be null.
     */
    private Title title;
    private SuTitle suTitle;

    public static SutitleBean getInstance() {
        return new SutitleBean();
    }

    /**
     * Idempotent: a second call returns the first Title, so values set in an earlier chain stay
     * and are edited in place.
     */
    public Title BuildTitle() {
        if (title == null) {
            title = new Title(this);
        }
        return title;
    }

    /**
     * Same lazy rule as BuildTitle(): at most one SuTitle per bean, and getSuTitle() stays null
     * until this runs.
     */
    public SuTitle buidSu() {
        if (suTitle == null) {
            suTitle = new SuTitle(this);
        }
        return suTitle;
    }

    public Title getTitle() {
        return title;
    }

    public SuTitle getSuTitle() {
        return suTitle;
    }

    public static class Title {
        /**
         * Back-reference that lets buidSu() and build() continue the chain from a Title.
         */
        private final SutitleBean bean;
        private String title;
        private String titleColor;
        private String startTitleIconUrl;
        private int titleSize;
        private int leftTitleIcon;
        private int rightTitleIcon;
        private int drawPadin;

        /**
         * Package-private, so callers outside this package get a Title through
         * SutitleBean.BuildTitle().
         */
        Title(SutitleBean bean) {
            this.bean = bean;
        }

        /**
         * Each setter overwrites one value and returns this Title for chaining.
         */
        public Title setTitle(String title) {
            this.title = title;
            return this;
        }

        public Title setTitleColor(String titleColor) {
            this.titleColor = titleColor;
            return this;
        }

        public Title setStartTitleIconUrl(String startTitleIconUrl) {
            this.startTitleIconUrl = startTitleIconUrl;
            return this;
        }

        public Title setTitleSize(int titleSize) {
            this.titleSize = titleSize;
            return this;
        }

        /**
         * Switches the chain to the subtitle part, creating it on first use through the bean.
         */
        public SuTitle buidSu() {
            return bean.buidSu();
        }

        /**
         * Ends the chain and returns the owning bean itself.
         */
        public SutitleBean build() {
            return bean;
        }

        public String getTitle() {
            return title;
        }

        public String getTitleColor() {
            return titleColor;
        }

        public String getStartTitleIconUrl() {
            return startTitleIconUrl;
        }

        public int getTitleSize() {
            return titleSize;
        }

        public int getLeftTitleIcon() {
            return leftTitleIcon;
        }

        public int getRightTitleIcon() {
            return rightTitleIcon;
        }

        public int getDrawPadin() {
            return drawPadin;
        }
    }

    public static class SuTitle {
        /**
         * Back-reference shared with Title; both parts point at the same bean.
         */
        private final SutitleBean bean;
        private String suTitle;
        private String suTitleColor;
        private int suTitleSize;
        private int suLeftTitleIcon;
        private int suRightTitleIcon;
        private int suDrawPadin;
        private String class_id;
        private String class_title;

        SuTitle(SutitleBean bean) {
            this.bean = bean;
        }

        /**
         * Setters overwrite one value and return this SuTitle, so calls chain in any order.
         */
        public SuTitle setSuTitle(String suTitle) {
            this.suTitle = suTitle;
            return this;
        }

        public SuTitle setSuTitleColor(String suTitleColor) {
            this.suTitleColor = suTitleColor;
            return this;
        }

        public SuTitle setSuTitleSize(int suTitleSize) {
            this.suTitleSize = suTitleSize;
            return this;
        }

        public SuTitle setSuRightTitleIcon(int suRightTitleIcon) {
            this.suRightTitleIcon = suRightTitleIcon;
            return this;
        }

        public SuTitle setClass_id(String class_id) {
            this.class_id = class_id;
            return this;
        }

        public SuTitle setClass_title(String class_title) {
            this.class_title = class_title;
            return this;
        }

        /**
         * Returns the bean's Title, creating it if BuildTitle() was never called, and switches the
         * chain to it.
         */
        public Title BuildTitle() {
            return bean.BuildTitle();
        }

        public SutitleBean build() {
            return bean;
        }

        public String getSuTitle() {
            return suTitle;
        }

        public String getSuTitleColor() {
            return suTitleColor;
        }

        public int getSuTitleSize() {
            return suTitleSize;
        }

        public int getSuLeftTitleIcon() {
            return suLeftTitleIcon;
        }

        public int getSuRightTitleIcon() {
            return suRightTitleIcon;
        }

        public int getSuDrawPadin() {
            return suDrawPadin;
        }

        public String getClass_id() {
            return class_id;
        }

        public String getClass_title() {
            return class_title;
        }
    }
}
