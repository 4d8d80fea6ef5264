package com.xz.facade.api;

import com.xz.model.po.CodeManager;

public interface CodeManagerFacade {

	int searchManagerCount(CodeManager codeManager);
}
