/*
 * Declares a matching realmGet$ and realmSet$ accessor for each field of a cached video record.
 * The fields are an id and task id, the title, the source and thumbnail URLs, the file name, path
 * and directory, cache time and progress, total and current lengths, and a look state.
 */
package io.realm;

public interface CacheVideoRealmProxyInterface {
    int realmGet$id();

    void realmSet$id(int value);

    String realmGet$title();

    void realmSet$title(String value);

    int realmGet$taskId();

    void realmSet$taskId(int value);

    String realmGet$url();

    void realmSet$url(String value);

    long realmGet$cacheTime();

    void realmSet$cacheTime(long value);

    int realmGet$cacheProgress();

    void realmSet$cacheProgress(int value);

    String realmGet$fileName();

    void realmSet$fileName(String value);

    String realmGet$path();

    void realmSet$path(String value);

    String realmGet$dir();

    void realmSet$dir(String value);

    long realmGet$totalLength();

    void realmSet$totalLength(long value);

    long realmGet$currentLength();

    void realmSet$currentLength(long value);

    String realmGet$thumbUrl();

    void realmSet$thumbUrl(String value);

    int realmGet$lookState();

    void realmSet$lookState(int value);
}
