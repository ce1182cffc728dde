package app.obsatix.bubblebee;

import android.content.Context;
import android.content.res.Resources;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Vector;

/**
 * Reads a raw resource into lines, then splits every line on '|' into one flat list, kolom. The
 * getters assume three fields per line.
 */
public class ParseFile {

	private Context ctx;
	private Resources resources;
	private int file = 0;
     private Vector data; //----> akan memuat elemen-elemen yang ada dalam sebuah file dalam folder raw 	
	private Vector kolom;
	
	ParseFile(Context mContext, Resources res){
		this.ctx = mContext;
		this.resources = res;
		// inisialisasi
		this.data = new Vector();
	}
	
	public void setFile(int file){
		
		try{
			//open ke folder raw id file >> agar dapat mengambil isi file
			//bersifat dinamis, simpan elemen file ke dalam vector data
			InputStream inputStream = resources.openRawResource(file);
			//pendeteksi kalo file ada
			if(inputStream != null){
				BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
				int tr;
				StringBuffer buf = new StringBuffer();
				//baca file dari tiap karakter
				while((tr = reader.read())!=-1){
					//detect enter
					if(tr == '\n'){
						if(tr== '\n'){
							this.data.addElement(buf.toString());
							buf = new StringBuffer();
						}
					}
					else{
						buf.append((char)tr);
					}
				}
				// The last line is kept even without a trailing newline. A file that ends in '\n'
				// adds one empty line, which becomes one extra empty field.
				data.addElement(buf.toString());
				inputStream.close();
			}
			
			// kolom is rebuilt on each call, but data keeps the lines of earlier files.
			this.kolom = new Vector();
			// mempersiapkan char (kolom & row)
			for(int i=0; i<this.data.size();i++){
				//ubah kedalam char array untuk tiap baris
				char[] d = this.data.elementAt(i).toString().toCharArray();
				String temp = "";
				//mengecek char array 
				for(int x=0;x< d.length; x++){
					// "a|b|c" gives three fields and a line without '|' gives one. The field after
					// the last '|' is added after this loop.
					if(d[x]=='|')
					{
						//store data ke kolom, dengan temp "|" menjadi pemisah dalam data array, awal temp = ""
						kolom.addElement(temp);
						temp="";
					}
					else{ //data ke temp
						temp += d[x];
					}
				}
				//masukin data atas ke column
				kolom.addElement(temp);
			}
			
		}
		catch(Exception e){
			Toast.makeText(this.ctx, "Exception: "+e.toString(),2000).show();
		}
	}
	
	public String[] getColumnData(int indexKolom){
		Vector temp = new Vector();
		int x=indexKolom;
		//looping tiap 3
		for(;x<this.kolom.size();x+=3){
			temp.addElement(this.kolom.elementAt(x));
		}
		
		String[] dataTemp = new String[temp.size()];
		for(x=0;x<dataTemp.length;x++){
			dataTemp[x] = temp.elementAt(x).toString();
		}
		return(dataTemp);
	}
	
	public String[] getRowData(int indexRow){
		// indexRow + 1 tiap looping +3 untuk mendapat / menentukan letak kolom
		int index = ((indexRow+1)*3-3);
		
		Vector ko = new Vector();
		ko.addElement(this.kolom.elementAt(index));
		//index + 1 untuk kolom 0 , 1
		ko.addElement(this.kolom.elementAt(index+1));
		
		String[] dataTemp = new String[ko.size()];
		for(int x=0;x<dataTemp.length;x++){
			dataTemp[x] = ko.elementAt(x).toString();
		}
		
		return(dataTemp);
	}
	
	
}
