/*
 * Gson type token capturing Survey1CacheBean, so its full type is available at runtime.
 */
package app.preview;

import com.google.gson.reflect.TypeToken;

import com.dalverio.survey.logic.model.bean.Survey1CacheBean;

public final class Survey1CacheType extends TypeToken<Survey1CacheBean> {}
