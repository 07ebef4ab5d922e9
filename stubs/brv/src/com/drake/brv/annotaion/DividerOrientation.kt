// Stand-in for BRV (com.drake.brv): which way a divider separates items.
// HORIZONTAL: lines between rows, VERTICAL: lines between columns, GRID: both.
package com.drake.brv.annotaion

enum class DividerOrientation { VERTICAL, HORIZONTAL, GRID }
