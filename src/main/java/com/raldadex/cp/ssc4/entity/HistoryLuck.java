/*
 * Declares an empty entity with no fields or methods.
 */
package com.raldadex.cp.ssc4.entity;

public class HistoryLuck {
}
