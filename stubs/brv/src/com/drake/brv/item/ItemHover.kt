// Stand-in for BRV (com.drake.brv): marks a model as a hovering (sticky) header row.
package com.drake.brv.item

interface ItemHover {
    var itemHover: Boolean
}
