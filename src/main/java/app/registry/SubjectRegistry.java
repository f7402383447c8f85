package app.registry;

import an.i_2;

import java.util.HashMap;
import java.util.Map;

import vn.a_2;
import vn.b_2;

/**
 * Keeps one subject per class key. Every read and write of a map locks on that same map, so the
 * two maps are guarded independently.
 */
public final class SubjectRegistry {

  public final HashMap<Class<?>, a_2<Object>> subjects = new HashMap<>();
  public final HashMap<Class<?>, b_2<Object>> valueSubjects = new HashMap<>();

  /**
   * Calls f on every subject whose key is valueClass or a subtype of it. A new b_2 is created
   * under valueClass itself only when no key matches.
   */
  public final <T> void postValue(final T value, Class<T> valueClass) {
    synchronized (valueSubjects) {
      boolean posted = false;
      for (Map.Entry<Class<?>, b_2<Object>> entry : valueSubjects.entrySet()) {
        if (valueClass.isAssignableFrom(entry.getKey())) {
          entry.getValue().f(value);
          posted = true;
        }
      }
      if (!posted) {
        b_2<Object> newSubject = new b_2<>();
        valueSubjects.put(valueClass, newSubject);
        newSubject.f(value);
      }
    }
  }

  /**
   * With several matching keys, the one returned depends on HashMap iteration order, which is
   * unspecified.
   */
  public final <T> i_2<T> observeValue(Class<T> valueClass) {
    synchronized (valueSubjects) {
      for (Map.Entry<Class<?>, b_2<Object>> entry : valueSubjects.entrySet()) {
        if (valueClass.isAssignableFrom(entry.getKey())) {
          b_2<Object> subject = entry.getValue();
          return subject.e(valueClass);
        }
      }
      b_2<Object> newSubject = new b_2<>();
      valueSubjects.put(valueClass, newSubject);
      return newSubject.e(valueClass);
    }
  }

  /**
   * Matches keys the same way postValue does, on the a_2 map and under that map's own lock.
   */
  public final <T> void sendValue(T value, Class<T> intentClass) {
    synchronized (subjects) {
      boolean posted = false;
      for (Map.Entry<Class<?>, a_2<Object>> entry : subjects.entrySet()) {
        if (intentClass.isAssignableFrom(entry.getKey())) {
          a_2<Object> subject = entry.getValue();
          subject.f(value);
          posted = true;
        }
      }
      if (!posted) {
        a_2<Object> newSubject = a_2.v();
        subjects.put(intentClass, newSubject);
        newSubject.f(value);
      }
    }
  }

  // When a matching subject exists, a fresh one is put under this class.
  public final <T> void ensureSubject(Class<T> intentClass) {
    synchronized (subjects) {
      boolean exist = false;
      for (Map.Entry<Class<?>, a_2<Object>> entry : subjects.entrySet()) {
        if (intentClass.isAssignableFrom(entry.getKey())) {
          exist = true;
        }
      }
      if (exist) {
        a_2<Object> newSubject = a_2.v();
        subjects.put(intentClass, newSubject);
      }
    }
  }

  public final <T> i_2<T> observeSubject(Class<T> intentClass) {
    synchronized (subjects) {
      for (Map.Entry<Class<?>, a_2<Object>> entry : subjects.entrySet()) {
        if (intentClass.isAssignableFrom(entry.getKey())) {
          a_2<Object> subject = entry.getValue();
          return subject.e(intentClass);
        }
      }
      a_2<Object> newSubject = a_2.v();
      subjects.put(intentClass, newSubject);
      return newSubject.e(intentClass);
    }
  }
}
