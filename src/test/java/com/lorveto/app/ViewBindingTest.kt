/*
 * Inflates the committed binding for the tooth-cell item under the app theme and checks it against
 * its layout. The layout's resource name must match, and the title field must be the very view
 * found by tv_cell_title. The icon must be the first child of its container, and the unit field
 * must carry the tv_cell_unit id.
 */
package com.lorveto.app

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.test.core.app.ApplicationProvider
import com.lorveto.app.databinding.ItemProductDetailCultivateToothCellBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ViewBindingTest {
    @Test
    fun committedBindingInflatesItsLayoutAndFindsItsViewsByTheCommittedIds() {
        val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.Theme_Lorveto)
        val binding = ItemProductDetailCultivateToothCellBinding.inflate(LayoutInflater.from(context))
        assertEquals("com.lorveto.app:layout/item_product_detail_cultivate_tooth_cell",
            context.resources.getResourceName(R.layout.item_product_detail_cultivate_tooth_cell))
        assertSame(binding.tvCellTitle, binding.root.findViewById(R.id.tv_cell_title))
        assertSame(binding.ivCellIcon, binding.flCellIconContainer.getChildAt(0))
        assertEquals(R.id.tv_cell_unit, binding.tvCellUnit.id)
    }
}
