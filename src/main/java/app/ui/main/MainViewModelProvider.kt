/*
 * Builds a new MainViewModel on every get and fills repository and prefsRepository from the two
 * providers before returning it, so callers receive it ready to use.
 */
package app.ui.main

import app.data.source.ServerDataSource
import app.repository.AppRepository
import com.velmero.vpn.viewModels.main.MainViewModel
import javax.inject.Provider

class MainViewModelProvider(
    private val serverDataSourceProvider: Provider<ServerDataSource>,
    private val repositoryProvider: Provider<AppRepository>
) : Provider<MainViewModel> {
    override fun get(): MainViewModel {
        val viewModel = MainViewModel()
        viewModel.repository = serverDataSourceProvider.get()
        viewModel.prefsRepository = repositoryProvider.get()
        return viewModel
    }
}
