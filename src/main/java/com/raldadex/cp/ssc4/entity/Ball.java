package com.raldadex.cp.ssc4.entity;

/**
 * One drawn number; color 1 is a red ball, 0 a blue one.
 */
public class Ball {
    private String code;
    private int color;

    /**
     * The code is stored as text, so leading zeros such as "07" are kept.
     */
    public Ball(String code, int color) {
        this.code = code;
        this.color = color;
    }

    public String getCode() {
        return code;
    }

    public int getColor() {
        return color;
    }
}
