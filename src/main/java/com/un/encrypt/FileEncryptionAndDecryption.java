/*
 * Obscures a byte stream with a random key of eight rotation amounts: writeHead picks the key and
 * writes it in a header, readHead takes it back, and encrypt or decrypt then transform one byte
 * per call by inverting its bits and rotating them by the next key entry. Every call advances
 * keyIndex and the block counters, so both sides must start from the same state and see the bytes
 * in the same order.
 */
package com.un.encrypt;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.SecureRandom;

//实现加密和解密的方法。
//采用的方式。通过将每一个字节的二进制位取反并循环移位，从而改变数据内容
public class FileEncryptionAndDecryption {
    //头部起始标志
    public static final byte[] headStart = new byte[]{'-', '-', '-', '-', 'h', 'e', 'a', 'd', '_', 's', 't', 'a', 'r', 't', '-', '-', '-', '-'};

    //头部结尾标志
    public static final byte[] headEnd = new byte[]{'-', '-', '-', '-', 'h', 'e', 'a', 'd', '_', 'e', 'n', 'd', '-', '-', '-', '-'};

    /**
     * 18 + 1 + 8 + 16 = 43 bytes: start marker, flag byte, eight key bytes, end marker.
     */
    public static final int headLength = headStart.length + 1 + 8 + headEnd.length;

    //每一个字节循环移位的位数，取值1~8
    public byte[] displacementRule = new byte[8];
    //目前计算到了那个key，0~7
    public int keyIndex = 0;

    //分段加密时，当前处理段已处理的字节数，为-1表示处于跳过中
    public long blockCount = 0;
    //分段加密时，当前已跳过的字节数
    public long skipCount = 0;
    //是否分段加密
    public boolean isSubsection = true;

    //如果分段加密，那么处理1024个字节之后，跳过10240个，所以使用long就可以了
    //每一次需要处理的时候，都需要调用这个
    public final boolean shouldProcess(){
        if (isSubsection){
            if (blockCount >= 0){
                //前面的1024个需要处理
                blockCount++;
                // Traced from 0, calls 1 to 1025 return true, and call 1025 starts the skip run.
                if (blockCount > 1024){
                    //1024个已经处理过了，重新初始化
                    blockCount = -1;
                    skipCount = 0;
                }
                return true;
            }else {
                //在跳过中
                skipCount++;
                // The skip run returns false 10241 times, then blockCount is reset to 0 so
                // processing resumes.
                if (skipCount > 10240){
                    //10240个数据已经跳过完成，重新初始化
                    skipCount = -1;
                    blockCount = 0;
                }
                return false;
            }
        }else {
            return true;
        }
    }

    public byte decrypt(byte in){
        if (shouldProcess()){
            // Stepping before use makes a fresh state start at entry 1, as encrypt does, so the
            // two stay aligned.
            keyIndex += 1;
            if (keyIndex >= displacementRule.length){
                keyIndex = 0;
            }
            //counterLeft 的范围：0~7
            //counterRight 的范围：8~1
            int counterRight = displacementRule[keyIndex];
            int counterLeft = 8 - counterRight;
            in = (byte) ~((in & 0XFF) >> counterRight | in << counterLeft);
        }
        return in;
    }
    //加密是将单个字节取反后，整体循环左移秘钥中的位数
    public byte encrypt(byte in){
        if (shouldProcess()){
            keyIndex += 1;
            if (keyIndex >= displacementRule.length){
                keyIndex = 0;
            }
            int counterLeft = displacementRule[keyIndex];
            // With key 1, 0x01 inverts to 0xFE and rotates left to 0xFD; decrypt rotates 0xFD
            // right back to 0xFE and inverts it to 0x01.
            int counterRight = 8 - counterLeft;
            in = (byte) (~in);
            in = (byte) ((in & 0XFF) >> counterRight | in << counterLeft);
            System.out.format("0x%x,", in);
        }
        return in;
    }

    //返回0表示头部信息读取成功
    //返回-1表示头部信息读取失败
    //返回大于0的数字表示读完以后的输入流当前读取指针位置
    public int readHead(InputStream inputStream, byte[] headBlock)  throws IOException {
        if (headBlock.length != headLength){
            return -1;
        }
        int idx = inputStream.read(headBlock);
        if (idx != headLength){
            return idx;
        }
        idx = 0;
        for (byte temp : headStart) {
            if (headBlock[idx] != temp) {
                // Any mismatch, including a flag byte other than 1, returns 43, meaning the bytes
                // were read but held no header.
                return headLength;
            }
            ++idx;
        }
        if (headBlock[idx] != 1){
            return headLength;
        }
        ++idx;
        for (int i=0;i < displacementRule.length;++idx,++i){
            // The key is copied before the end marker is checked, so a failed check still
            // overwrites displacementRule.
            displacementRule[i] = headBlock[idx];
        }
        for (byte temp : headEnd) {
            if (headBlock[idx] != temp) {
                return headLength;
            }
            ++idx;
        }
        return 0;
    }

    //使用这个输出流往外写入头部信息
    //头部信息的格式如下：
    //<p>打头     | 标志1   | 加密秘钥 |结尾
    //<p>18个字节 | 1个字节 | 8个字节  |16个字节
    public void writeHead(OutputStream outputStream) throws IOException {
        SecureRandom random = new SecureRandom();
        // A new key is drawn on every call, so this must precede encrypt.
        for (int i =0;i < displacementRule.length;++i){
            //随机产生1~8之间的数字
            displacementRule[i] = (byte) (random.nextInt(8) + 1);
        }

        outputStream.write(headStart);
        outputStream.write(1);
        outputStream.write(displacementRule);
        outputStream.write(headEnd);
    }

}
