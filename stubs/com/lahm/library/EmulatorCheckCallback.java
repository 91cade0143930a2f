/* Stand-in for EasyProtector's callback (not served): told what the emulator check read. */
package com.lahm.library;

public interface EmulatorCheckCallback {
    void findEmulator(String emulatorInfo);
}
