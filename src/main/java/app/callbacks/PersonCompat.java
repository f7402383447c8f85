/*
 * Converts between the platform Person and a plain PersonCompat value in both directions.
 * fromPerson reads each platform field into a PersonCompatBuilder, rebuilds the icon as an
 * IconCompat chosen by the icon's reported type, and passes the builder to the PersonCompat
 * constructor, which copies every field. toPerson goes back through Person.Builder and turns the
 * IconCompat into a platform Icon only when one is present. A null icon stays null in both
 * directions. Name, URI, key, bot and important pass through unchanged.
 */
package app.callbacks;

import android.app.Person;
import android.graphics.drawable.Icon;
import android.net.Uri;

import androidx.core.graphics.drawable.IconCompat;

import java.util.Objects;

public class PersonCompat {
    public static class PersonConverter {
        public static PersonCompat fromPerson(Person person) {
            PersonCompatBuilder builder = new PersonCompatBuilder();
            builder.name = person.getName();
            Icon icon = person.getIcon();
            IconCompat iconCompat = null;
            if (icon != null) {
                Icon personIcon = person.getIcon();
                Objects.requireNonNull(personIcon);
                // Copies the platform icon into an IconCompat according to its type
                int type = IconCompat.a_2.c(personIcon);
                // The type value picks one of four paths. Type 2 is built by a factory call from
                // two values read from the icon. Types 4 and 6 take the same URI-string path and
                // differ only in the type they construct. Every other value falls to the last
                // branch.
                if (type != 2) {
                    if (type != 4) {
                        if (type != 6) {
                            // For any unmatched type, the platform Icon itself is kept inside an
                            // IconCompat built with type -1 rather than being converted.
                            iconCompat = new IconCompat(-1);
                            iconCompat.b = personIcon;
                        } else {
                            Uri uri = IconCompat.a_2.d(personIcon);
                            Objects.requireNonNull(uri);
                            String uriString = uri.toString();
                            Objects.requireNonNull(uriString);
                            iconCompat = new IconCompat(6);
                            iconCompat.b = uriString;
                        }
                    } else {
                        Uri uri = IconCompat.a_2.d(personIcon);
                        Objects.requireNonNull(uri);
                        String uriString = uri.toString();
                        Objects.requireNonNull(uriString);
                        iconCompat = new IconCompat(4);
                        iconCompat.b = uriString;
                    }
                } else {
                    iconCompat = IconCompat.b(null, IconCompat.a_2.b(personIcon), IconCompat.a_2.a(personIcon));
                }
            }
            builder.icon = iconCompat;
            builder.uri = person.getUri();
            builder.key = person.getKey();
            builder.bot = person.isBot();
            builder.important = person.isImportant();
            return new PersonCompat(builder);
        }

        public static Person toPerson(PersonCompat personCompat) {
            Person.Builder builder = new Person.Builder().setName(personCompat.name);
            IconCompat icon = personCompat.icon;
            return builder.setIcon(icon != null ? icon.e() : null).setUri(personCompat.uri).setKey(personCompat.key).setBot(personCompat.bot).setImportant(personCompat.important).build();
        }
    }

    public static class PersonCompatBuilder {
        public CharSequence name;
        public IconCompat icon;
        public String uri;
        public String key;
        public boolean bot;
        public boolean important;
    }

    public CharSequence name;
    public IconCompat icon;
    public String uri;
    public String key;
    public boolean bot;
    public boolean important;

    /**
     * Copies references only. Changing the builder afterwards does not affect this object, but an
     * IconCompat is shared by both.
     */
    public PersonCompat(PersonCompatBuilder builder) {
        this.name = builder.name;
        this.icon = builder.icon;
        this.uri = builder.uri;
        this.key = builder.key;
        this.bot = builder.bot;
        this.important = builder.important;
    }
}
