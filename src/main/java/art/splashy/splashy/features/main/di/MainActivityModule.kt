/*
 * Gives the main activity's Dagger graph one CompositeDisposable and one SettingsDialogFragment,
 * each created once per activity scope.
 */
package art.splashy.splashy.features.main.di

import art.splashy.splashy.commons.dagger.scopes.PerActivity
import art.splashy.splashy.features.settings.views.SettingsDialogFragment
import dagger.Module
import dagger.Provides
import io.reactivex.disposables.CompositeDisposable

@Module
class MainActivityModule {

    /**
     * Scoped per activity, so all injection points in that activity share this one disposable
     * container.
     */
    @PerActivity
    @Provides
    fun provideCompositeDisposable(): CompositeDisposable    = CompositeDisposable()

    @PerActivity
    @Provides
    fun provideSettingsDialogFragment(): SettingsDialogFragment = SettingsDialogFragment()
}
