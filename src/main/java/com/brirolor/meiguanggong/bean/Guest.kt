/*
 * Guest with a nested RowsBean; neither class declares any properties.
 */
package com.brirolor.meiguanggong.bean

class Guest {
    class RowsBean
}
