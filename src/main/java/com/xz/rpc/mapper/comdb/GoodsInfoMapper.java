/*
 * Manages goods records: listings with matching counts, lookups by name or id, insert and update,
 * audit and status changes, material-type changes, and batch reads by id list.
 */
package com.xz.rpc.mapper.comdb;

import com.xz.model.po.GoodsInfo;

import java.util.List;
import java.util.Map;

public interface GoodsInfoMapper {

    /**
     * Pair with getCountGoods on the same map to get a page and its total.
     */
    List<GoodsInfo> selectGoodsInfoAll(Map<String, Object> map);

    Integer getCountGoods(Map<String, Object> map);

    /**
     * Takes no argument and returns only the unit strings.
     */
    List<String> findUnitsAll();

    void addGoodsInfoMation(GoodsInfo goodsInfo);

    /**
     * Returns the whole record by name, while getGoodsInfoByGoodsName takes the same name and
     * returns only an Integer.
     */
    GoodsInfo findGoodsInfoByGoodsName(String goodsName);

    /**
     * Returns just the audit status for one id, boxed, so callers check for null.
     */
    Integer findAuditStatusById(Integer goodsInfoId);

    GoodsInfo getGoodsInfoById(Integer goodsId);

    void updateGoodsInfoMation(GoodsInfo goodsInfo);

    /**
     * Deletion criteria travel as map entries.
     */
    void deleteGoodsInfoById(Map<String, Object> param);

    void updateAuditStatus(Map<String, Object> param);

    /**
     * A second per-id Integer read, separate from the audit status lookup.
     */
    Integer findGoodsInfoStatus(Integer goodsId);

    /**
     * Takes two positional Integer arguments, while updateGoodsInfoStatusById carries its values
     * in a map.
     */
    void updateGoodsInfoStatus(Integer goodsInfoId,Integer singleOrMulti);

    void updateGoodsInfoStatusById(Map<String, Object> param);

    List<GoodsInfo> findGoodsInfoByIds(List<Integer> goodsIds);

    /**
     * Duplicate check by material type, returning a boxed Integer.
     */
    Integer isExistSameGoodsInfoByMaterialType(Map<String, Object> map);

    /**
     * 更改goods的材料类型
     * @param map
     */
    void updateMaterialTypeById(Map<String, Object> map);

    /**
     * 查看保存在本地数据库的货物信息
     * @param params
     */
    List<GoodsInfo> findGoodsInfoForPage(Map<String, Object> params);

    /**
     * Give this the same map as findGoodsInfoForPage so the total matches the page.
     */
    Integer countGoodsInfoForPage(Map<String, Object> params);

    /**
     * Same name argument as findGoodsInfoByGoodsName but returns only an Integer.
     */
    Integer getGoodsInfoByGoodsName(String goodsName);

    /**
     * 查看货物信息，列出货物名称，规格，单位
     * @param goodsInfo
     */
    List<GoodsInfo> selectGoodsListForTraiff(GoodsInfo goodsInfo);

    /**
     * Give this the same GoodsInfo as selectGoodsListForTraiff so the primitive int total matches
     * the list.
     */
    public  int  selectGoodsListForTraiffTotal(GoodsInfo goodsInfo);
}
