/*
 * Stand-in for PaperDB (io.paperdb:paperdb), which no registry here serves: only the members the
 * app calls. Each book is a folder under the app's files folder; each key a file holding its value
 * serialised with Kryo.
 */
package io.paperdb;

import android.content.Context;

import com.esotericsoftware.kryo.Kryo;
import com.esotericsoftware.kryo.io.Input;
import com.esotericsoftware.kryo.io.Output;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class Paper {

    private static final String DEFAULT_BOOK = "io.paperdb";

    private static File root;

    public static void init(Context context) {
        root = context.getFilesDir();
    }

    public static Book book() {
        return book(DEFAULT_BOOK);
    }

    /**
     * Without init, root stays null and the folder resolves against the working directory; real
     * PaperDB throws PaperDbException when Paper.init has not been called.
     */
    public static Book book(String name) {
        return new Book(new File(root, name));
    }

    public static class Book {

        private final File folder;

        Book(File folder) {
            this.folder = folder;
        }

        public void write(String key, Object value) {
            folder.mkdirs();
            try (Output output = new Output(new FileOutputStream(file(key)))) {
                kryo().writeClassAndObject(output, value);
            } catch (IOException e) {
                throw new RuntimeException("Paper can't write " + key, e);
            }
        }

        public <T> T read(String key) {
            return read(key, null);
        }

        @SuppressWarnings("unchecked")
        public <T> T read(String key, T defaultValue) {
            if (!file(key).exists()) {
                return defaultValue;
            }
            try (Input input = new Input(new FileInputStream(file(key)))) {
                return (T) kryo().readClassAndObject(input);
            } catch (IOException e) {
                throw new RuntimeException("Paper can't read " + key, e);
            }
        }

        public void delete(String key) {
            file(key).delete();
        }

        private File file(String key) {
            return new File(folder, key + ".pt");
        }

        private static Kryo kryo() {
            Kryo kryo = new Kryo();
            kryo.setRegistrationRequired(false);
            return kryo;
        }
    }
}
