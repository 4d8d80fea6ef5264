/*
 * Holds a single MaterialCategoryPo for transfer; nothing is copied, so the getter returns exactly
 * the object last given to the setter, or null.
 */
package com.xz.model.vo;

import com.xz.model.po.MaterialCategoryPo;
import java.io.Serializable;

public class MaterialCategoryModel implements Serializable {

	private static final long serialVersionUID = 1L;

	private MaterialCategoryPo materialCategoryPo;

	public MaterialCategoryPo getMaterialCategoryPo() {
		return materialCategoryPo;
	}

	public void setMaterialCategoryPo(MaterialCategoryPo materialCategoryPo) {
		this.materialCategoryPo = materialCategoryPo;
	}
}
