package selvotra.dv.ae.androidApp.utils;

import androidx.core.content.FileProvider;

/**
 * Subclasses FileProvider, inheriting its file-sharing behavior unchanged.
 */
public class GenericFileProvider extends FileProvider {
}
