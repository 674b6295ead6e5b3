/*
 * Captures Survey1CacheBean as a Gson TypeToken so that Gson receives its full type.
 */
package app.survey.callbacks;

import com.dalverio.survey.logic.model.bean.Survey1CacheBean;

public final class Survey1CacheStore extends com.google.gson.reflect.TypeToken<Survey1CacheBean> {}
