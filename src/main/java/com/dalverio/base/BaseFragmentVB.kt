/*
 * Fragment base class that builds its view binding by reflection. It reads VB from the subclass's
 * generic superclass, calls VB's static inflate, stores the result in binding and returns its
 * root. onViewCreated then calls initViews with binding already set.
 */
package com.dalverio.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding as ViewProvider
import java.lang.reflect.ParameterizedType

abstract class BaseFragmentVB<VB : ViewProvider> : Fragment() {

    /**
     * Assigned only in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: VB

    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Requires the direct superclass to be BaseFragmentVB with a concrete class argument.
        val type = javaClass.genericSuperclass as ParameterizedType
        val clazz = type.actualTypeArguments[0] as Class<VB>
        // invoke takes a null receiver because inflate is static; false leaves the root unattached
        // to the container.
        return (clazz.getMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.java
        ).invoke(null, layoutInflater, container, false) as VB)
            .apply { binding = this }
            .getRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    abstract fun initViews()
}
