/*
 * Holds one tool menu entry: its title and its drawable resource id.
 */
package com.qualevan.cca3.android.tool

data class ToolsItem(val title:String, var image:Int)
