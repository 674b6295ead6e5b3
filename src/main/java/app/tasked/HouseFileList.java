package app.tasked;

import com.dalverio.survey.logic.model.response.HouseFile;

import h9.a_2;

/**
 * Binds a_2 to HouseFile elements. It declares no members of its own.
 */
public final class HouseFileList extends a_2<HouseFile> {
}
