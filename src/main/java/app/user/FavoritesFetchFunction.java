/*
 * An Rx Function shared by several steps of FavoritesRepository, with kind choosing the step. Kind
 * 0 turns a user event into a favorites reload. Kind 1 publishes a loaded list into photosSubject.
 * Kinds 2 and 3 take an Integer or Long and start a reload. Each cast requires its kind's input
 * type, so a wrong pairing throws ClassCastException.
 */
package app.user;

import app.support.SubjectUtils;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.observable.ObservableJust;

import art.splashy.splashy.data.models.firebase.SplashyUser;
import art.splashy.splashy.data.models.helper.UserStatus;

import java.util.List;

public final class FavoritesFetchFunction implements Function {
    public final int kind;
    public final FavoritesRepository repository;

    public FavoritesFetchFunction(FavoritesRepository favoritesRepository, int kind) {
        this.kind = kind;
        this.repository = favoritesRepository;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                {
                    FavoritesRepository favoritesRepository = this.repository;
                    SplashyUser user = (SplashyUser) obj;
                    bf.i_2.f(favoritesRepository, "this$0");
                    UserStatus status = user.getStatus();
                    Observable observable;
                    // Anonymous users get a single Unit and no database read. Every other status
                    // reloads favorites, and the Single is converted to an Observable for the
                    // caller's flatMap.
                    switch (status) {
                        case ANONYMOUS:
                            {
                                kotlin.Unit unit = xn.r_2.a;
                                observable = new ObservableJust<>(unit);
                                break;
                            }
                        default:
                            observable = favoritesRepository.observeFavorites().toObservable();
                            break;
                    }
                    return observable;
                }
            case 1:
                {
                    FavoritesRepository favoritesRepository = this.repository;
                    List it = (List) obj;
                    bf.i_2.f(favoritesRepository, "this$0");
                    io.reactivex.subjects.BehaviorSubject subject = favoritesRepository.photosSubject;
                    bf.i_2.e(it, "it");
                    // The loaded list reaches subscribers only through this emission. The Unit
                    // returned here is what the Single from observeFavorites yields.
                    SubjectUtils.emitList(subject, it);
                    return xn.r_2.a;
                }
            case 2:
                {
                    FavoritesRepository favoritesRepository = this.repository;
                    // Kinds 2 and 3 read nothing from their input beyond its type, so each value
                    // received starts a new observeFavorites load.
                    Integer value = (Integer) obj;
                    bf.i_2.f(favoritesRepository, "this$0");
                    return favoritesRepository.observeFavorites();
                }
            default:
                {
                    FavoritesRepository favoritesRepository = this.repository;
                    Long value = (Long) obj;
                    bf.i_2.f(favoritesRepository, "this$0");
                    return favoritesRepository.observeFavorites();
                }
        }
    }
}
