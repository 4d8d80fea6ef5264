/*
 * Manages data-authority records: paged count and list, duplicate checks, insert, update, deletion
 * by id list, and lookups by id or id list.
 */
package com.xz.rpc.mapper.comdb;

import com.xz.model.po.DataAuthPo;

import java.util.List;
import java.util.Map;

public interface DataAuthMapper {
    /**
     * Uses the same filter map as findDataAuthForPage to give the total for a page.
     */
    Integer countDataAuthForPage(Map<String, Object> params);

    List<DataAuthPo> findDataAuthForPage(Map<String, Object> params);

    /**
     * Returns an Integer; isExistSameAuthNameData and isExistSameDataAuthByParams return the
     * matching record instead.
     */
    Integer isExistSameAuthName(Map<String, Object> params);

    void addDataAuth(DataAuthPo dataAuthPo);

    void updateDataAuth(DataAuthPo dataAuth);

    /**
     * Removes every id in the list in a single call.
     */
    void deleteDataAuth(List<Integer> ids);

    /**
     * Another Integer-valued count, filtered by map entries.
     */
    Integer queryDataAuthNum(Map<String, Object> params);

    DataAuthPo getDataAuthPoById(Integer dataAuthId);

    /**
     * 根据ids获取dataAuth
     * @param dataAuthIds
     */
    List<DataAuthPo > findDataAuthNameByIds(List<Integer> dataAuthIds);

    /**
     * 根据组织机构获取dataauth
     * @param map
     */
    DataAuthPo isExistSameAuthNameData(Map<String, Object> map);

    /**
     * Returns the matching record or nothing, so the caller tests the result for null.
     */
    DataAuthPo isExistSameDataAuthByParams(Map<String, Object> params);
}
