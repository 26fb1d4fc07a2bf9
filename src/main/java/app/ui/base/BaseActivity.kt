/*
 * Subclasses supply the view model class, binding variable id and layout id; onCreate uses them
 * once and stores the results in binding and viewModel, which stay null until then.
 */
package app.ui.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import app.ui.util.ViewModelFactory
import com.velmero.vpn.base.ActivityBaseViewModel
import dagger.android.AndroidInjection
import javax.inject.Inject

/**
 * Injects the activity, binds its layout to the view model made by [viewModelFactory] and then
 * lets the subclass set up its views in [initView].
 */
abstract class BaseActivity<B : ViewDataBinding, V : ActivityBaseViewModel<*>> : AppCompatActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    var binding: B? = null

    var viewModel: V? = null

    abstract fun getViewModelClass(): Class<V>

    abstract fun getBindingVariable(): Int

    abstract fun getLayoutId(): Int

    abstract fun initView(savedInstanceState: Bundle?)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes first so the lateinit viewModelFactory is set before it is read below;
        // reading it unset would throw.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        val binding: B = DataBindingUtil.setContentView(this, getLayoutId())
        // ViewModelProvider keeps the view model across configuration changes, so a recreated
        // activity binds the existing instance.
        val viewModel = ViewModelProvider(this, viewModelFactory).get(getViewModelClass())
        binding.setVariable(getBindingVariable(), viewModel)
        lifecycle.addObserver(viewModel)
        this.binding = binding
        this.viewModel = viewModel
        // Runs last, so subclasses can rely on binding and viewModel being set.
        initView(savedInstanceState)
    }
}
