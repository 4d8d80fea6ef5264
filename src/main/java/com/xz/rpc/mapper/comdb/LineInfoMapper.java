package com.xz.rpc.mapper.comdb;

import com.xz.model.po.LineInfoPo;

import java.util.List;
import java.util.Map;

/**
 * selectLineInfoByOidTotal returns primitive int, so a null result raises a MyBatis error instead
 * of giving 0. The Integer counts can come back null. Each list query has a count partner taking
 * the same argument, and both must apply the same filter.
 */
public interface LineInfoMapper {

	/**
	 * 获取线路信息
	 * @param map
	 * @return List<LineInfoPo>
	 */
	public List<LineInfoPo> findLineInfoForPage(Map<String, Object> map);

	/**
	 * 根据条件查询线路信息个数
	 * @param map
	 * @return Integer
	 */
	public Integer countLineInfoForPage(Map<String, Object> map);

	/**
	 * 添加线路信息
	 * @param lineInfoPo 线路信息表
	 * @return void
	 */
	public void addLineInfo(LineInfoPo lineInfoPo);

	/**
	 * 获取所有线路的名字
	 * @param 
	 * @return List<LineInfoPo>
	 */
	public List<LineInfoPo> findLineInfoNameAll();

	/**
	 * 根据线路id查出线路信息
	 * @param id(线路id)
	 * @return LineInfoPo
	 */
	public LineInfoPo getLineInfoById(Integer id);

	/**
	 * 修改线路信息表
	 * @param lineInfoPo 线路信息表
	 * @return void
	 */
	public void updateLineInfoById(LineInfoPo lineInfoPo);

	/**
	 * 修改线路是否删除状态
	 * @param id(线路id)
	 * @return void
	 */
	public void deleteLineInfoById(Integer id);

	/**
	 * 修改线路是否启用
	 * @param map
	 * @return void
	 */
	public void updateLineStatus(Map<String, Object> map);

	/**
	 * 根据多个线路id查询线路信息
	 * @param ids
	 * @return List<LineInfoPo>
	 */
	public List<LineInfoPo> findLineInfoByIds(List<Integer> ids);

	/**
	 * 此线路是否已存在
	 * @param map 
	 * @return Integer
	 */
	public Integer isExistSameLine(Map<String, Object> map);

	/**
	 * 查询线路通过公司id
	 * @param lineInfoPo 公司id
	 * @return List<LineInfoPo>
	 */
	public List<LineInfoPo> selectLineInfoByOid(LineInfoPo lineInfoPo);

	/**
	 * 查询线路通过公司id
	 * @param lineInfoPo 公司id
	 * @return int
	 */
	public int selectLineInfoByOidTotal(LineInfoPo lineInfoPo);

	/**
	 * 获取所有线路上的点
	 * @param
	 * @return
	 */
	public List<String> getAllPointOfLine();

	/**
	 * 修改对应经度和纬度
	 * @param map
	 * @return
	 */
	public void updateLineStartAndEndPointLongAndLati(Map<String, Object> map);

}
