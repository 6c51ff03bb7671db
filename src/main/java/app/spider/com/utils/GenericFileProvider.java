/*
 * Subclass of the AndroidX FileProvider that adds no behavior of its own.
 */
package app.spider.com.utils;

import androidx.core.content.FileProvider;

public class GenericFileProvider extends FileProvider {}
