/*
 * Extends Promotion with a kind taken from the nested Type enum and a string value, and maps an
 * integer code back to its Type.
 */
package com.elvalia.cmall.common.model;

import android.util.SparseArray;

public class Instant extends Promotion{

	private static final long serialVersionUID = -4199335947489268652L;

    /**
     * Type of instants
     */
    public enum Type {
        CASH(0),
        DEAL(1),
        PROMOTION(2);

        private int num;
        SparseArray<Type> typeMap = new SparseArray<Type>();
        Type(int type){
            this.num = type;
            typeMap.put(type, this);
        }
        public int getNum(){
            return num;
        }
        /**
         * Ignores the constant it is called on and hands the work to the static Instant.getType,
         * so DEAL.getType(0) returns CASH.
         */
        public Type getType(int num){
            return Instant.getType(num);
        }
    }
    private  Type type;
    private String value;

    public Instant(){
    }

    public Type getType() {
        return type;
    }

    public void setType(Type type) {
        this.type = type;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Walks Type.values() looking for a matching num, e.g. 1 gives DEAL. It returns null for any
     * code that no constant has, such as 3.
     */
    public static Type getType(int num) {
        Type[] values = Type.values();
        for (int i=0; i<values.length; i++){
            if (values[i].getNum() == num){
                return values[i];
            }
        }
        return null;
    }




}
