package app.preview;

import app.reflect.TypeHolder;

import com.dalverio.survey.logic.model.response.HouseFile;

/**
 * Subclassing keeps HouseFile in the generic superclass for reflection.
 */
public final class HouseFileType extends TypeHolder<HouseFile> {}
