package com.xz.facade.api;

public interface CodeSubjectFacade {
}
