/*
 * Holds colors as #RRGGBB hex strings in top-level var properties, so any code in the program can
 * reassign them at runtime.
 */
package com.zalrinix.o2smart.config

var GREY_COLOR = "#B6B6B6"
var BLACK_COLOR = "#000000"
var TITLE_BG_COLOR = "#03A9F4"
var BATTERY_GREEN_COLOR = "#1ccc66"
var BATTERY_RED_COLOR = "#ff4343"
var ISREAD_COLOR = "#545353"
var O2RING_COLOR = "#33476A"
var BABYO2_COLOR = "#86c5d5"
var KIDSO2_COLOR = "#83c15a"
var WEARO2_COLOR = "#FF9800"
var WHITE_COLOR = "#ffffff"
