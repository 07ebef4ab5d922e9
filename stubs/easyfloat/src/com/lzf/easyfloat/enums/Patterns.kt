// Stand-in for EasyFloat (com.lzf.easyfloat): the show and side patterns the app picks.
package com.lzf.easyfloat.enums

/** Where the float is shown: only over the activity that built it. */
enum class ShowPattern { CURRENT_ACTIVITY }

/** Where a dragged float settles: at the nearer of the left and right edges. */
enum class SidePattern { RESULT_HORIZONTAL }
