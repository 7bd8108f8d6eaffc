/*
 * String constants naming the draw-data JSON files, one per lottery code.
 */
package com.raldadex.cp.ssc4.utils;

/**
 * Paths of the draw API: "<code>-<rows>.json".
 */
public class Config {
    public static final String KCFC3DURL1 = "fc3d-1.json";
    public static final String KCPL3URL1 = "pl3-1.json";
    public static final String SHK3URL1 = "shk3-1.json";
    public static final String KCGD11X5URL1 = "gd11x5-1.json";
    public static final String KCPL5URL1 = "pl5-1.json";
    public static final String KCQXCURL1 = "qxc-1.json";
    public static final String FJK3URL1 = "fjk3-1.json";
    /**
     * The only path here that asks for 20 rows. Every other path asks for one.
     */
    public static final String NMGK3URL20 = "nmgk3-20.json";
    public static final String KCCQSSCURL1 = "cqssc-1.json";
    public static final String KCTJSSCURL1 = "tjssc-1.json";
    public static final String KCXJSSCURL1 = "xjssc-1.json";
    public static final String KCHLJSSCURL1 = "hljssc-1.json";
    public static final String KCYNSSCURL1 = "ynssc-1.json";
}
