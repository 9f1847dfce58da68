/*
 * Supplies eleven facts about this process: its name, pid, uid, thread id, CPU count, three JVM
 * memory figures, elapsed CPU time, the 64-bit flag and its start uptime.
 */
package com.telriren;

import android.os.Process;

public final class ProcessHelper implements ObjectSupplier {
    @Override // com.telriren.ObjectSupplier
    public final Object get() {
        String cmdline = ShellInfoHelper.firstLine("/proc/self/cmdline");
        // cmdline holds NUL-separated arguments and firstLine stops only at a line break, so the
        // name is cut at the first NUL.
        int end = cmdline.indexOf('\0');
        Runtime runtime = Runtime.getRuntime();
        return new Object[]{
                end < 0 ? cmdline : cmdline.substring(0, end),
                Process.myPid(),
                Process.myUid(),
                Process.myTid(),
                runtime.availableProcessors(),
                runtime.maxMemory(),
                runtime.totalMemory(),
                runtime.freeMemory(),
                Process.getElapsedCpuTime(),
                Process.is64Bit(),
                Process.getStartUptimeMillis()};
    }
}
