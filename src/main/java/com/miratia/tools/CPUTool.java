/*
 * Reads hardware facts from Linux sysfs and procfs files: core count, cpu0's top frequency and
 * total memory. Each static method opens its own file and falls back to a fixed value when reading
 * or parsing fails.
 */
package com.miratia.tools;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.regex.Pattern;

/**
 * 读取设备CPU和内存信息
 */
public class CPUTool {
	private static final String CPU_DIR = "/sys/devices/system/cpu";

	// CPU核数：/sys/devices/system/cpu 下 cpu0、cpu1... 目录的个数
	public static int getNumCores() {
		final Pattern cpuName = Pattern.compile("cpu[0-9]+");
		File[] cpus = new File(CPU_DIR).listFiles((dir, name) -> cpuName.matcher(name).matches());
		// listFiles gives null for a missing or unreadable directory; both that case and no
		// matching entries count as one core, never zero.
		if (cpus == null || cpus.length == 0) {
			return 1;
		}
		return cpus.length;
	}

	// CPU最高频率，单位kHz（如1300000）；读不到时为0
	public static int getMaxCpuFreq() {
		try (BufferedReader reader = new BufferedReader(new FileReader(CPU_DIR + "/cpu0/cpufreq/cpuinfo_max_freq"))) {
			return Integer.parseInt(reader.readLine().trim());
		} catch (Exception e) {
			return 0;
		}
	}

	// 总内存，单位MB（如2048）；读不到时为0
	public static long getTotalMemory() {
		try (BufferedReader reader = new BufferedReader(new FileReader("/proc/meminfo"))) {
			String line;
			while ((line = reader.readLine()) != null) {
				// Only the digits of the matched line are kept, so "MemTotal: 2048000 kB" gives
				// 2048000 / 1024 = 2000 MB; integer division drops any remainder.
				if (line.startsWith("MemTotal:")) {
					// MemTotal:        2048000 kB
					return Long.parseLong(line.replaceAll("[^0-9]", "")) / 1024;
				}
			}
		} catch (Exception e) {
		}
		return 0;
	}
}
