/*
 * Holds one branch's question set: a small shop record and a list of questions, each with its own
 * list of choices. Because the nested types are inner classes, Java serialization of one Questions
 * also writes the enclosing ShopQuestion, together with its shop and every other question.
 */
package com.elvalia.cmall.common.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The report-a-problem questions of one shop branch. Shop, Questions and Choices are inner
 * (non-static) classes, made with new ShopQuestion().new Questions(); they are Serializable, so
 * a Questions travels through intents together with its enclosing ShopQuestion.
 */
public class ShopQuestion implements Serializable {

    /**
     * Keep this value fixed so that previously serialized questions still read back.
     */
    private static final long serialVersionUID = 6026534179924813640L;
    /**
     * Inside this class the name Shop means the nested ShopQuestion.Shop, not the model Shop class
     * of the same package.
     */
    private Shop shop;
    /**
     * Null when the reply had no questions element.
     */
    private ArrayList<Questions> questionsList;

    public void setShop(Shop shop) {
        this.shop = shop;
    }

    public ArrayList<Questions> getQuestionsList() {
        return questionsList;
    }

    public void setQuestionsList(ArrayList<Questions> questionsList) {
        this.questionsList = questionsList;
    }

    /**
     * The shop branch the questions belong to. numquestion is kept as the server's text.
     */
    public class Shop implements Serializable {
        /**
         * Each nested class keeps its own serialVersionUID, independent of the outer one.
         */
        private static final long serialVersionUID = -3467015846219830261L;
        private String id;
        private String branchid;
        /**
         * Stored as text, unlike the int numquestion of the model Shop.
         */
        private String numquestion;

        public void setId(String id) {
            this.id = id;
        }

        public void setBranchid(String branchid) {
            this.branchid = branchid;
        }

        public void setNumquestion(String numquestion) {
            this.numquestion = numquestion;
        }
    }

    /**
     * One question. type is "1" (pick one), "2" (check several) or "3" (free text); numchoice is
     * the server's choice count as text.
     */
    public class Questions implements Serializable {
        private static final long serialVersionUID = 1840257312960148734L;
        private String id;
        private String questiontitle;
        /**
         * Held as text, so "1" and "01" are different values here.
         */
        private String type;
        private String numchoice;
        /**
         * May hold a different number of entries than numchoice says; nothing here keeps the two
         * in step.
         */
        private ArrayList<Choices> choicesList;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getQuestiontitle() {
            return questiontitle;
        }

        public void setQuestiontitle(String questiontitle) {
            this.questiontitle = questiontitle;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getNumchoice() {
            return numchoice;
        }

        public void setNumchoice(String numchoice) {
            this.numchoice = numchoice;
        }

        /**
         * Null until set.
         */
        public ArrayList<Choices> getChoicesList() {
            return choicesList;
        }

        /**
         * Stored by reference; the list is not copied.
         */
        public void setChoicesList(ArrayList<Choices> choicesList) {
            this.choicesList = choicesList;
        }
    }

    /**
     * One choice of a question.
     */
    public class Choices implements Serializable {
        /**
         * A Choices must be created from a ShopQuestion instance even though it hangs off a
         * Questions, so new ShopQuestion().new Choices() compiles while questions.new Choices()
         * does not.
         */
        private static final long serialVersionUID = -7781639024419530586L;
        private String id;
        private String choicetitle;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getChoicetitle() {
            return choicetitle;
        }

        public void setChoicetitle(String choicetitle) {
            this.choicetitle = choicetitle;
        }
    }
}
