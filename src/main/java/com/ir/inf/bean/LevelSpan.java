package com.ir.inf.bean;

/// <summary>
/// 手动调整色阶范围
/// </summary>
public class LevelSpan {
    /// <summary>
    /// 最低值(单位0.1K)
    /// </summary>
    public Integer min;

    /// <summary>
    /// 最高值(单位0.1K)
    /// </summary>
    public Integer max;

    /// <summary>
    /// 调整色阶模式，为空或大于0时使用min/max
    /// </summary>
    public Integer mode;

    /**
     * Copies the three boxed values; null fields stay null.
     */
    public LevelSpan copy() {
        LevelSpan info = new LevelSpan();
        info.max = max;
        info.min = min;
        info.mode = mode;
        return info;
    }
}
