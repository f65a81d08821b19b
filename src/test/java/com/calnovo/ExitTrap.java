package com.calnovo;

import java.security.Permission;

/**
 * For tests: traps System.exit, keeping its status, once installed as the security manager.
 */
@SuppressWarnings("removal")
public final class ExitTrap extends SecurityManager {

	public volatile int status = -1;

	public static ExitTrap install() {
		ExitTrap trap = new ExitTrap();
		System.setSecurityManager(trap);
		return trap;
	}

	@Override
	public void checkPermission(Permission perm) {
	}

	@Override
	public void checkExit(int status) {
		this.status = status;
		throw new SecurityException("exit trapped");
	}
}
