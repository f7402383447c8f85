/*
 * Routes values by class through two maps of Rx subjects: postValue and observeValue share the
 * PublishSubject map, while sendValue, resetSubject and observeSubject share the BehaviorSubject
 * map. A key matches a requested class when the key is that class or a subtype of it, so one post
 * can reach several subjects, and an observe call takes the first match the HashMap iteration
 * yields. Each method holds the lock of its map for the whole lookup, so finding a subject and
 * inserting a missing one happen as one step.
 */
package app.registry;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

public final class SubjectRegistry {

  /**
   * BehaviorSubjects keep their latest value, so an observer that attaches after sendValue still
   * receives it.
   */
  public final HashMap<Class<?>, BehaviorSubject<Object>> subjects = new HashMap<>();
  public final HashMap<Class<?>, PublishSubject<Object>> valueSubjects = new HashMap<>();

  public final <T> void postValue(final T value, Class<T> valueClass) {
    synchronized (valueSubjects) {
      boolean posted = false;
      for (Map.Entry<Class<?>, PublishSubject<Object>> entry : valueSubjects.entrySet()) {
        // Example: with a subject keyed by Integer, posting under Number reaches it because Number
        // is assignable from Integer; observers of that subject see values through ofType, which
        // drops any that are not Integers.
        if (valueClass.isAssignableFrom(entry.getKey())) {
          entry.getValue().onNext(value);
          posted = true;
        }
      }
      if (!posted) {
        PublishSubject<Object> newSubject = PublishSubject.create();
        // The new subject is keyed by the requested class itself, so later observers of that class
        // or of a supertype find it.
        valueSubjects.put(valueClass, newSubject);
        newSubject.onNext(value);
      }
    }
  }

  public final <T> Observable<T> observeValue(Class<T> valueClass) {
    synchronized (valueSubjects) {
      for (Map.Entry<Class<?>, PublishSubject<Object>> entry : valueSubjects.entrySet()) {
        if (valueClass.isAssignableFrom(entry.getKey())) {
          PublishSubject<Object> subject = entry.getValue();
          // Returns on the first match; when several subtype keys match, which one is picked
          // depends on HashMap iteration order.
          return subject.ofType(valueClass);
        }
      }
      PublishSubject<Object> newSubject = PublishSubject.create();
      valueSubjects.put(valueClass, newSubject);
      return newSubject.ofType(valueClass);
    }
  }

  public final <T> void sendValue(T value, Class<T> intentClass) {
    synchronized (subjects) {
      boolean posted = false;
      for (Map.Entry<Class<?>, BehaviorSubject<Object>> entry : subjects.entrySet()) {
        if (intentClass.isAssignableFrom(entry.getKey())) {
          BehaviorSubject<Object> subject = entry.getValue();
          subject.onNext(value);
          posted = true;
        }
      }
      if (!posted) {
        BehaviorSubject<Object> newSubject = BehaviorSubject.create();
        // The value stored here is kept as the subject's latest, so an observer that subscribes
        // later gets it first.
        subjects.put(intentClass, newSubject);
        newSubject.onNext(value);
      }
    }
  }

  // When a matching subject exists, a fresh one is put under this class.
  public final <T> void resetSubject(Class<T> intentClass) {
    synchronized (subjects) {
      boolean exist = false;
      for (Map.Entry<Class<?>, BehaviorSubject<Object>> entry : subjects.entrySet()) {
        if (intentClass.isAssignableFrom(entry.getKey())) {
          exist = true;
        }
      }
      // The replacement goes under intentClass even when only a subtype key matched, so those
      // subtype entries keep their old subjects, and anyone already subscribed to an old subject
      // stays on it.
      if (exist) {
        BehaviorSubject<Object> newSubject = BehaviorSubject.create();
        subjects.put(intentClass, newSubject);
      }
    }
  }

  public final <T> Observable<T> observeSubject(Class<T> intentClass) {
    synchronized (subjects) {
      for (Map.Entry<Class<?>, BehaviorSubject<Object>> entry : subjects.entrySet()) {
        if (intentClass.isAssignableFrom(entry.getKey())) {
          BehaviorSubject<Object> subject = entry.getValue();
          return subject.ofType(intentClass);
        }
      }
      BehaviorSubject<Object> newSubject = BehaviorSubject.create();
      subjects.put(intentClass, newSubject);
      return newSubject.ofType(intentClass);
    }
  }
}
