package app.preview;

import app.reflect.TypeHolder;

import com.dalverio.survey.logic.model.bean.Survey1CacheBean;

/**
 * Subclassing keeps Survey1CacheBean in the generic superclass for reflection.
 */
public final class Survey1CacheType extends TypeHolder<Survey1CacheBean> {}
