/*
 * Declares a type parameter T but no fields or methods.
 */
package com.raldadex.cp.ssc4.entity.showapi;

public class Showapi_res_body<T> {
}
