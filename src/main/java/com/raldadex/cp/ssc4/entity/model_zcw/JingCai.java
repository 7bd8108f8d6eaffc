/*
 * Declares an empty class with no fields or methods.
 */
package com.raldadex.cp.ssc4.entity.model_zcw;

public class JingCai {
}
