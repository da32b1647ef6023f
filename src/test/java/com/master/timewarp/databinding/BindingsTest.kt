/*
 * Robolectric tests of the generated data-binding classes. One test collects every layout resource
 * that the generated mapper recognises and inflates each into an activity's content view. It then
 * checks that each public field on the binding holds a view or a nested binding of the declared
 * type. The other test checks that the camera-scan preview's coroutine work stops once its layout
 * is swapped out of the window.
 */
package com.master.timewarp.databinding

import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.appcompat.app.AppCompatActivity
import com.master.timewarp.DataBinderMapperImpl
import com.master.timewarp.R
import com.master.timewarp.startServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Modifier
import kotlinx.coroutines.isActive

@RunWith(RobolectricTestRunner::class)
class BindingsTest {

    /** Every layout the app's mapper knows inflates through DataBindingUtil with each view field bound. */
    @Test
    fun everyMappedLayoutInflatesWithEachFieldBoundToAViewOfItsType() {
        startServer()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val parent = activity.findViewById<ViewGroup>(android.R.id.content)
        val mapper = DataBinderMapperImpl()
        // Only layout fields whose "layout/<name>_0" tag maps to a nonzero id are kept; layouts
        // without data binding give 0 and are dropped.
        val layouts = R.layout::class.java.fields.filter { mapper.getLayoutId("layout/${it.name}_0") != 0 }
        // Pinning the count at 57 makes any added or removed bound layout fail here until the
        // number is updated.
        assertEquals(57, layouts.size)
        for (layout in layouts) {
            // Passing false for attach means the parent only supplies layout params and each
            // inflated layout stays out of the hierarchy.
            val binding: ViewDataBinding = DataBindingUtil.inflate(activity.layoutInflater, layout.getInt(null), parent, false)
            // DataBindingUtil returns the generated Impl subclass, but the public view fields are
            // declared on its abstract base class, so the superclass's declared fields are read.
            for (field in binding.javaClass.superclass.declaredFields.filter { Modifier.isPublic(it.modifiers) }) {
                val value = field.get(binding)
                // A null field fails isInstance, so an unbound view fails with the layout and
                // field name as its message.
                assertTrue("${layout.name}.${field.name}", field.type.isInstance(value) &&
                    (value is View || value is androidx.viewbinding.ViewBinding))
            }
        }
    }

    /** The scan preview's redraw loop ends when the view leaves its window. */
    @Test
    fun scanPreviewStopsRedrawingOnceDetached() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val binding = ActivityCameraScanBinding.inflate(activity.layoutInflater)
        activity.setContentView(binding.root)
        // Replacing the content view detaches the scan layout's root, and detaching is the only
        // event this test gives the preview to stop on.
        activity.setContentView(View(activity))
        // isActive is the kotlinx.coroutines extension, so previewFilter is read as a coroutine
        // scope or job that must be cancelled by now.
        assertFalse(binding.previewFilter.isActive)
    }
}
