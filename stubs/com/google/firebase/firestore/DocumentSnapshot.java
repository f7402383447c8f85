package com.google.firebase.firestore;

import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ExclusionStrategy;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Map;

/**
 * Stand-in for a Firestore document snapshot (Firestore is not served). Objects are mapped by their fields, named as
 * their @PropertyName says, leaving out what @Exclude or @DocumentId marks on the field or its getter.
 */
public final class DocumentSnapshot {
    static final Gson MAPPER = new GsonBuilder()
            .setFieldNamingStrategy(field -> {
                PropertyName name = annotation(field, PropertyName.class);
                return name != null ? name.value() : field.getName();
            })
            .setExclusionStrategies(new ExclusionStrategy() {
                @Override
                public boolean shouldSkipField(FieldAttributes attributes) {
                    Field field;
                    try {
                        field = attributes.getDeclaringClass().getDeclaredField(attributes.getName());
                    } catch (NoSuchFieldException e) {
                        return false;
                    }
                    return annotation(field, Exclude.class) != null || annotation(field, DocumentId.class) != null;
                }

                @Override
                public boolean shouldSkipClass(Class<?> type) {
                    return false;
                }
            })
            .setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ")
            .create();

    private final String id;
    private final JsonObject fields;

    DocumentSnapshot(String id, JsonObject fields) {
        this.id = id;
        this.fields = fields;
    }

    public String getId() {
        return id;
    }

    public boolean exists() {
        return fields != null;
    }

    public Map<String, Object> getData() {
        // Gson reads every JSON number here as a Double, whereas Firestore's getData gives whole
        // numbers as Long.
        return fields == null ? null : MAPPER.fromJson(fields, new TypeToken<Map<String, Object>>() { }.getType());
    }

    public <T> T toObject(Class<T> valueType) {
        // In this stub, fields marked @DocumentId are skipped and stay unset, whereas Firestore
        // fills them with the document's id.
        return fields == null ? null : MAPPER.fromJson(fields, valueType);
    }

    /** The annotation on the field, or on its Kotlin or bean getter. */
    static <A extends java.lang.annotation.Annotation> A annotation(Field field, Class<A> type) {
        A found = field.getAnnotation(type);
        if (found != null) {
            return found;
        }
        String name = field.getName();
        String capitalized = Character.toUpperCase(name.charAt(0)) + name.substring(1);
        for (String getter : new String[] {name, "get" + capitalized, "is" + capitalized}) {
            try {
                Method method = field.getDeclaringClass().getDeclaredMethod(getter);
                if (method.getAnnotation(type) != null) {
                    return method.getAnnotation(type);
                }
            } catch (NoSuchMethodException e) {
                // no getter under this name
            }
        }
        return null;
    }
}
