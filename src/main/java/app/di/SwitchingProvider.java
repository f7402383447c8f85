/*
 * Lets one Provider class stand in for five different dependencies. Each constructor takes a
 * module of a different type, records a fixed id, and keeps the module and an inner provider. get
 * switches on the id and pulls one value from the inner provider. It then checks the module and
 * that value and builds a new object from them. The inner provider must yield the type its branch
 * casts to, or get throws ClassCastException. Injectors here use it for the sources view model
 * factory and the settings adapter.
 */
package app.di;

import android.content.Context;

import art.splashy.splashy.R;
import art.splashy.splashy.data.models.cells.BuyPremiumFeaturesCell;
import art.splashy.splashy.data.models.cells.SettingsRecyclerViewCell;
import adapters.PremiumFeaturesAdapter;
import androidx.lifecycle.MutableLiveData;
import app.blurdata.ZenlaVanDataModule;
import autochangingfactory.ZalvoroWallpapersViewModelFactory;
import app.tutorial.TutorialState;
import app.db.dao.PhotoDao;
import app.di4.AppDependencies;
import app.domain.history.HistoryRemote;
import app.factory2.PremiumFeaturesModule;
import app.registry.SubjectRegistry;
import app.security.EncryptedPrefsStore;
import app.settings.SettingsAdapter;
import app.sources.SourcesModule;
import views.sources.item.model.SourceItem;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Provider;
import injection.SettingsModule;
import intrinsics.Intrinsics;
import views.sources.factory.SourcesViewModelFactory;

import java.util.ArrayList;
import java.util.Objects;

// Builds one of several dependencies, chosen by the constructor that was used.
public final class SwitchingProvider implements Provider {
   /**
    * Set only by the constructors: 0 history, 1 premium features, 2 sources, 3 settings, 4 the
    * ZenlaVan data module.
    */
   public final int id;
   /**
    * The module given to the constructor, cast back to its own type in get.
    */
   public final Object arg;
   /**
    * Supplies the one input each branch needs, such as a Context, the rx bus or the session store.
    */
   public final Provider provider;

   public SwitchingProvider(ZenlaVanDataModule module, Provider provider) {
      this.id = 4;
      this.arg = module;
      this.provider = provider;
   }

   public SwitchingProvider(HistoryModule module, Provider provider) {
      this.id = 0;
      this.arg = module;
      this.provider = provider;
   }

   public SwitchingProvider(PremiumFeaturesModule module, Provider provider) {
      this.id = 1;
      this.arg = module;
      this.provider = provider;
   }

   public SwitchingProvider(SettingsModule module, Provider provider) {
      this.id = 3;
      this.arg = module;
      this.provider = provider;
   }

   public SwitchingProvider(SourcesModule module, Provider provider) {
      this.id = 2;
      this.arg = module;
      this.provider = provider;
   }

   @Override
   public Object get() {
      switch (this.id) {
      case 0: {
         HistoryModule module = (HistoryModule) this.arg;
         PhotoDao historyDao = (PhotoDao) this.provider.get();
         Objects.requireNonNull(module);
         Intrinsics.checkNotNullParameter(historyDao, "historyDao");
         // HistoryRemote gets the kotlinx coroutines IO dispatcher together with the DAO.
         CoroutineDispatcher dispatcher = Dispatchers.getIO();
         return new HistoryRemote(dispatcher, historyDao);
      }
      case 1: {
         PremiumFeaturesModule module = (PremiumFeaturesModule) this.arg;
         Context context = (Context) this.provider.get();
         Objects.requireNonNull(module);
         Intrinsics.checkNotNullParameter(context, "context");
         // Builds a single-cell list: one feature with its description string, a raw resource and
         // a null third value.
         ArrayList<BuyPremiumFeaturesCell> list = new ArrayList<>();
         String description = context.getString(R.string.login_features_description_1);
         Intrinsics.checkNotNullExpressionValue(description, "context.getString(R.stri…n_features_description_1)");
         list.add(new BuyPremiumFeaturesCell(description, R.raw.favourites, null));
         // The list is created inside get, so each call yields a separate adapter and list.
         return new PremiumFeaturesAdapter(list);
      }
      case 2: {
         SourcesModule module = (SourcesModule) this.arg;
         SubjectRegistry rxBus = (SubjectRegistry) this.provider.get();
         Objects.requireNonNull(module);
         Intrinsics.checkNotNullParameter(rxBus, "rxBus");
         // Live data and disposables are fresh on every call, so factories from separate gets
         // share only the rx bus.
         MutableLiveData<SourceItem> liveData = new MutableLiveData<>();
         CompositeDisposable disposables = new CompositeDisposable();
         return new SourcesViewModelFactory(rxBus, liveData, disposables);
      }
      case 3: {
         SettingsModule module = (SettingsModule) this.arg;
         AppDependencies getFirebaseSettingsUseCase = (AppDependencies) this.provider.get();
         Objects.requireNonNull(module);
         Intrinsics.checkNotNullParameter(getFirebaseSettingsUseCase, "getFirebaseSettingsUseCase");
         // Example: new SwitchingProvider(settingsModule, deps).get() takes this branch and
         // returns a SettingsAdapter over this empty list, deps and false.
         ArrayList<SettingsRecyclerViewCell> list = new ArrayList<>();
         return new SettingsAdapter(list, getFirebaseSettingsUseCase, false);
      }
      // Only id 4 reaches this branch, so arg is always a ZenlaVanDataModule.
      default: {
         ZenlaVanDataModule module = (ZenlaVanDataModule) this.arg;
         EncryptedPrefsStore sharedPreferencesHelper = (EncryptedPrefsStore) this.provider.get();
         Objects.requireNonNull(module);
         Intrinsics.checkNotNullParameter(sharedPreferencesHelper, "sharedPreferencesHelper");
         // Like the sources branch, this pairs fresh live data and disposables with the value from
         // the inner provider.
         MutableLiveData<TutorialState> liveData = new MutableLiveData<>();
         CompositeDisposable disposables = new CompositeDisposable();
         return new ZalvoroWallpapersViewModelFactory(liveData, disposables, sharedPreferencesHelper);
      }
      }
   }
}
