/*
 * Ids come from one static AtomicLong, so the first Song gets 1 and ids stay distinct across
 * threads; PlaylistAdapter keys row progress by them. equals is not overridden, so list lookups
 * match only the same object.
 */
package nl.ixrerio.arabic.aldiwan;

import java.util.concurrent.atomic.AtomicLong;

/**
 * One recording of a playlist: its title and the URL it streams from. Every Song gets its own id,
 * even when two share a URL.
 */
public class Song {
    private static final AtomicLong nextId = new AtomicLong();

    private final long id;
    private final String title;
    private final String url;

    private Song(String title, String url) {
        this.id = nextId.incrementAndGet();
        this.title = title;
        this.url = url;
    }

    public static Song createFromUrl(String title, String url) {
        return new Song(title, url);
    }

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
