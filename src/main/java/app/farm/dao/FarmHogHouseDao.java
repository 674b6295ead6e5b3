package app.farm.dao;

import com.dalverio.patrol.entity.Farm;
import com.dalverio.patrol.entity.HogHouse;

import java.util.List;

/**
 * Patrol cache: the farms of a user and the hog houses of a farm, kept for offline use.
 */
public interface FarmHogHouseDao {
    void insertFarms(List<Farm> farms);

    void deleteFarmsByUserCode(String userCode);

    List<Farm> getFarmsByUserCode(String userCode);

    void insertHogHouses(List<HogHouse> hogHouses);

    void deleteHogHousesByFarmId(int farmId);

    List<HogHouse> getHogHousesByFarmId(int farmId);
}
